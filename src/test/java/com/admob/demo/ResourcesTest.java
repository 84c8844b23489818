/*
 * Checks the packaged resources in target/resources.ap_ against the generated R class by searching
 * the text that aapt dump prints, so both tests depend on the aapt tool being on the path.
 */
package com.admob.demo;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class ResourcesTest {
    private static String aapt(String... args) throws Exception {
        String[] command = new String[args.length + 2];
        command[0] = "aapt";
        command[1] = "dump";
        System.arraycopy(args, 0, command, 2, args.length);
        // The whole standard output is read and decoded with the platform charset.
        return new String(new ProcessBuilder(command).start().getInputStream().readAllBytes());
    }

    @Test
    public void everyIdInRNamesItsResource() throws Exception {
        // Dots become underscores so the package prefix reads com_admob_demo, as in each entry.
        String dump = aapt("resources", "target/resources.ap_").replace('.', '_');
        for (Class<?> type : R.class.getClasses()) {
            // Styleable fields include int arrays, which getInt cannot read.
            if (type == R.styleable.class) continue;
            for (Field field : type.getFields()) {
                String entry = String.format("0x%08x com_admob_demo:%s/%s:",
                        field.getInt(null), type.getSimpleName(), field.getName());
                assertTrue(entry, dump.contains(entry));
            }
        }
    }

    @Test
    public void installTemplateHoldsItsStarRating() throws Exception {
        String tree = aapt("xmltree", "target/resources.ap_", "res/layout/admob_install_app_tpl.xml");
        assertTrue(tree.matches(String.format(
                "(?s).*E: RatingBar[^E]*android:id\\(0x010100d0\\)=@0x%08x\\s.*", R.id.appinstall_stars)));
    }
}
