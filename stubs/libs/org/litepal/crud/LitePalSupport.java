/*
 * Stand-in for LitePal's LitePalSupport: the base class of the beans stored in the local
 * database. A bean is saved as one row of the table named after its class (see ModelStore); once
 * saved it remembers its row id, and a long/int "id" field of the bean receives that id too.
 */
package org.litepal.crud;

import java.util.HashSet;
import java.util.Set;

public class LitePalSupport {

    /**
     * Row id of this object, 0 while unsaved. Transient, like the set below, so that Gson and
     * Java serialization of the beans leave it out.
     */
    transient long baseObjId;

    /** Field names that the next update writes with their default value. */
    transient Set<String> fieldsToSetToDefault;

    /** Inserts this object as a new row, or rewrites its row when it is already saved. */
    public boolean save() {
        return ModelStore.save(this);
    }

    /**
     * Updates the rows matching the conditions (a where clause with ? placeholders, then the
     * arguments) like update does; saves this object as a new row when none match.
     */
    public boolean saveOrUpdate(String... conditions) {
        return ModelStore.saveOrUpdate(this, conditions);
    }

    /**
     * Writes to row id every field whose value differs from the value a new instance has, plus
     * the fields named in setToDefault. Returns the number of rows changed.
     */
    public int update(long id) {
        return ModelStore.update(this, id);
    }

    /** Deletes this object's row; returns the number of rows deleted (0 when unsaved). */
    public int delete() {
        return ModelStore.delete(this);
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Makes the next update write the default value of this field. */
    public void setToDefault(String fieldName) {
        if (fieldsToSetToDefault == null) {
            fieldsToSetToDefault = new HashSet<>();
        }
        fieldsToSetToDefault.add(fieldName);
    }

    /** Forgets the row id, so the next save inserts a new row. */
    public void clearSavedState() {
        baseObjId = 0;
    }
}
