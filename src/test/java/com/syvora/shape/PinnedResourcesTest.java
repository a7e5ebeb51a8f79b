/*
 * Walks each listed R class by reflection and checks that its numbers name the resources the test
 * app's table holds. For an id-style field, the resource entry name must equal the field name. For
 * a styleable index field, the name is split into array and attribute, the attr id is taken from
 * the array at that index, and its entry name is compared. A second test parses an enum-valued
 * attribute through the WsShape styleable.
 */
package com.syvora.shape;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The first commit's own R classes keep their numbers: each id and each attr of their styleables
 * names the same resource in the app's table, so the shape views read the attrs a layout sets.
 */
@RunWith(RobolectricTestRunner.class)
public class PinnedResourcesTest {

    @Test
    public void ownRClassesNameTheirResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Class<?>[] owners = {R.class, com.yy.mobile.rollingtextview.R.class, com.taltarex.notchfit.R.class};
        for (Class<?> owner : owners) {
            for (Class<?> type : owner.getDeclaredClasses()) {
                for (Field f : type.getDeclaredFields()) {
                    // int[] fields such as the styleable arrays themselves are skipped here; they
                    // are only read through their index fields.
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) {
                        continue;
                    }
                    f.setAccessible(true);
                    if (!type.getSimpleName().equals("styleable")) {
                        assertEquals(f.getName(), res.getResourceEntryName(f.getInt(null)));
                        continue;
                    }
                    String name = f.getName();
                    // The name is split at the first underscore. For example,
                    // WsShape_shapeGradientOrientation gives the array WsShape and the attribute
                    // shapeGradientOrientation.
                    String array = name.substring(0, name.indexOf('_'));
                    String attr = name.substring(array.length() + 1);
                    // The index field's value is a position in that array, and the element there
                    // is the attr's resource id.
                    int id = ((int[]) type.getField(array).get(null))[f.getInt(null)];
                    // A platform attribute's field carries an android_ prefix that its entry name
                    // lacks, so the prefix is dropped before comparing.
                    assertEquals(name, attr.replaceFirst("^android_", ""), res.getResourceEntryName(id));
                }
            }
        }
    }

    @Test
    public void gradientOrientationNamesGiveTheValuesTheHelperMaps() {
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.shapeGradientOrientation, "TL_BR").build();
        TypedArray a = RuntimeEnvironment.getApplication().obtainStyledAttributes(set, R.styleable.WsShape);
        // The fallback 6 differs from the expected 7, so the test passes only if the name TL_BR
        // was turned into the value the attribute declares for it.
        assertEquals(7, a.getInt(R.styleable.WsShape_shapeGradientOrientation, 6));
        a.recycle();
    }
}
