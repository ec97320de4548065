/* Stand-in for xUtils 2 (com.lidroid.xutils), not served by any registry: a query on the table of
 * one entity class, from(cls).where(column, op, value).and(...), run by DbUtils.findFirst. */
package com.lidroid.xutils.db.sqlite;

/**
 * Only from, where and and are offered here; the Selector in xUtils also has or, orderBy, limit
 * and offset.
 */
public class Selector {

    private final Class<?> entityType;
    private WhereBuilder whereBuilder;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String column, String op, Object value) {
        whereBuilder = WhereBuilder.b(column, op, value);
        return this;
    }

    public Selector and(String column, String op, Object value) {
        if (whereBuilder == null) {
            return where(column, op, value);
        }
        whereBuilder.and(column, op, value);
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** null when there is no condition. */
    public WhereBuilder getWhereBuilder() {
        return whereBuilder;
    }
}
