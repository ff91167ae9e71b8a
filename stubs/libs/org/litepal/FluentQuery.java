/*
 * Stand-in for LitePal's FluentQuery: a query under construction (columns and where clause)
 * that finds or counts rows of a bean class. See LitePal for the form of the conditions.
 */
package org.litepal;

import org.litepal.crud.ModelStore;

import java.util.List;

public class FluentQuery {

    private String[] columns;
    private String[] conditions;

    FluentQuery() {
    }

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    /** Reads only these columns (and id); other fields keep the values a new instance has. */
    public FluentQuery select(String... columns) {
        this.columns = columns;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return ModelStore.find(modelClass, columns, conditions, false);
    }

    /** isEager also loads each row's associated rows. */
    public <T> List<T> find(Class<T> modelClass, boolean isEager) {
        return ModelStore.find(modelClass, columns, conditions, isEager);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> T findLast(Class<T> modelClass) {
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public int count(Class<?> modelClass) {
        return ModelStore.count(modelClass, conditions);
    }
}
