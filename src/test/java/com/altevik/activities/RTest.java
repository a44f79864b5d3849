/*
 * Checks the generated resource ids through reflection. The first test requires each listed type's
 * ids to carry top byte 0x7f, share one second byte within the type, differ from that type's other
 * ids, and use a second byte no other type uses. The second test maps each styleable int[] set by
 * name, then resolves every int index field through its set and compares the result with the
 * R.attr id, or for "android_" names checks the top byte is 0x01.
 */
package com.altevik.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    /**
     * Only the classes listed here get the block checks.
     */
    private static final Class<?>[] RESOURCE_TYPES = {
        R.attr.class, R.color.class, R.dimen.class, R.drawable.class, R.id.class,
        R.layout.class, R.menu.class, R.raw.class, R.string.class, R.style.class
    };

    @Test
    public void everyResourceTypeHasItsOwnTypeBlockInTheAppPackageWithNoRepeatedId() throws Exception {
        // Maps a type byte to the first class that claimed it, so a later class reusing that byte
        // is caught where put returns the earlier owner.
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : RESOURCE_TYPES) {
            Set<Integer> ids = new HashSet<>();
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " is not in the app package", 0x7f, id >>> 24);
                // For id 0x7f0b0012 this yields 0x0b.
                int idTypeByte = (id >> 16) & 0xff;
                // The first field fixes the type's block, and every later field is compared
                // against it.
                if (typeByte == null) {
                    typeByte = idTypeByte;
                }
                assertEquals(name + " is outside its type block", typeByte.intValue(), idTypeByte);
                assertTrue(name + " repeats an id", ids.add(id));
            }
            // Stays null only when the class declares no fields.
            assertNotNull(type.getSimpleName() + " holds no id", typeByte);
            String owner = typeOwners.put(typeByte, type.getSimpleName());
            assertTrue(type.getSimpleName() + " shares its type byte with " + owner, owner == null);
        }
    }

    @Test
    public void everyStyleableIndexPointsAtItsAttr() throws Exception {
        Map<String, int[]> sets = new HashMap<>();
        for (Field field : R.styleable.class.getDeclaredFields()) {
            // Sets are gathered in a separate first pass so each index field finds its array
            // whatever the declaration order.
            if (field.getType() == int[].class) {
                sets.put(field.getName(), (int[]) field.get(null));
            }
        }
        int indexes = 0;
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            // LabelView_textSize splits at the first underscore into set LabelView and attr
            // textSize.
            String setName = field.getName().substring(0, field.getName().indexOf('_'));
            String attrName = field.getName().substring(setName.length() + 1);
            int[] set = sets.get(setName);
            assertNotNull(field.getName() + " names no styleable set", set);
            int id = set[field.getInt(null)];
            // Framework attrs are checked only by package byte, since they have no R.attr field to
            // match.
            if (attrName.startsWith("android_")) {
                assertEquals(field.getName() + " is not a framework attr", 0x01, id >>> 24);
            } else {
                // getField throws for an attr name missing from R.attr, which fails the test.
                assertEquals(field.getName(), R.attr.class.getField(attrName).getInt(null), id);
            }
            indexes++;
        }
        // Stops the test from passing when no index fields exist.
        assertTrue("styleable holds no index", indexes > 0);
    }
}
