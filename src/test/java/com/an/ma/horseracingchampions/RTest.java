/*
 * Checks that every int constant in the nested R classes names a real resource, by packaging the
 * app resources with aapt, dumping the table and finding each field's id with its package, type
 * and name.
 */
package com.an.ma.horseracingchampions;

import static org.junit.Assert.*;
import org.junit.Test;

public class RTest {

    static String aapt(String a) throws Exception {
        Process p = new ProcessBuilder(("aapt " + a).split(" ")).redirectErrorStream(true).start();
        String o = new String(p.getInputStream().readAllBytes());
        // A nonzero exit code fails the test, and aapt's combined output is the failure message.
        assertEquals(o, 0, p.waitFor());
        // R field names use underscores where resource names have dots, so the dump is rewritten
        // to match.
        return o.replace('.', '_');
    }

    @Test
    public void everyIdNamesItsResource() throws Exception {
        aapt("package -f -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_");
        String t = aapt("dump resources target/resources.ap_");
        String p = R.class.getPackageName().replace('.', '_');
        // Styleable ints are attribute indices rather than resource ids, so they would not appear
        // in the dump.
        for (var c : R.class.getClasses())
            if (c != R.styleable.class)
                for (var f : c.getFields())
                    if (f.getType() == int.class)
                        assertTrue(f.getName(), t.contains(String.format("resource 0x%08x %s:%s/%s:", f.getInt(null), p, c.getSimpleName(), f.getName())));
    }
}
