package welrozo;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import foamj.FoamContext;
import foamj.Globals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ModulesTest {
    /**
     * Every module of src/main/java/welrozo but the programs (*_jtest, whose init is the
     * program, run by ProgramsTest) loads by its name, and its init sets the global named after it.
     */
    @Test
    void everyModuleLoadsByNameAndSetsItsGlobal() {
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (File f : new File("src/main/java/welrozo").listFiles()) {
            String name = f.getName().replaceFirst("\\.java$", "");
            if (name.endsWith("_jtest")) {
                continue;
            }
            count++;
            try {
                new FoamContext().createLoadFn(name).call();
                assertNotNull(Globals.getGlobal(name), name);
            } catch (RuntimeException | AssertionError e) {
                failed.add(name + ": " + e);
            }
        }
        assertTrue(count > 80, "modules found: " + count);
        assertTrue(failed.isEmpty(), String.join("\n", failed));
    }
}
