/*
 * Checks under Robolectric that every layout DataBinderMapper recognises inflates through
 * DataBindingUtil into a binding class named after the layout. Each such binding must have every
 * view field filled, and its root must map back to a binding with the same root. Layouts are found
 * by reflecting over R.layout, and the number of matches is pinned, so adding or dropping a
 * binding layout fails the test.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import com.yeepay.mt.mammuth.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Inflates every layout that DataBinderMapper knows and checks the binding it gets back. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesToItsBindingWithAllViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        DataBinderMapper mapper = new DataBinderMapper();
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            int id = layout.getInt(null);
            // A layout counts as mapped only when its tag, the layout name with the suffix _0,
            // resolves to that same id; every other layout is skipped.
            if (mapper.getLayoutId("layout/" + name + "_0") != id) {
                continue;
            }
            mapped++;
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(name, binding);
            // For example, a layout named item_bank_grid must yield a class named
            // ItemBankGridBinding.
            assertEquals(name, camel(name) + "Binding", binding.getClass().getSimpleName());
            for (Field f : binding.getClass().getDeclaredFields()) {
                if (View.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    assertNotNull(name + "." + f.getName(), f.get(binding));
                }
            }
            // The binding registered for the root must have that same root.
            assertTrue(name, binding.getRoot() == DataBindingUtil.getBinding(binding.getRoot()).getRoot());
        }
        assertEquals(118, mapped);
    }

    private static String camel(String layout) {
        StringBuilder sb = new StringBuilder();
        for (String part : layout.split("_")) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return sb.toString();
    }
}
