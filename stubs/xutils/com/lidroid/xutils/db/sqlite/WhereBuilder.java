/* Stand-in for xUtils 2 (com.lidroid.xutils), not served by any registry: a WHERE clause of
 * "column op ?" terms joined by AND; the values are bound as parameters, never written into the
 * SQL. b(column, op, value) starts one. */
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Terms are only joined by AND here; the WhereBuilder in xUtils also has or and expr.
 */
public class WhereBuilder {

    private static final List<String> OPERATORS = Arrays.asList(
            "=", "==", "!=", "<>", "<", ">", "<=", ">=", "LIKE", "NOT LIKE", "IS", "IS NOT");

    private final StringBuilder sql = new StringBuilder();
    private final List<String> args = new ArrayList<String>();

    private WhereBuilder() {
    }

    public static WhereBuilder b(String column, String op, Object value) {
        WhereBuilder builder = new WhereBuilder();
        builder.append(null, column, op, value);
        return builder;
    }

    public WhereBuilder and(String column, String op, Object value) {
        append("AND", column, op, value);
        return this;
    }

    private void append(String join, String column, String op, Object value) {
        String operator = op.trim().toUpperCase(Locale.US);
        if (!OPERATORS.contains(operator)) {
            throw new IllegalArgumentException("unsupported operator: " + op);
        }
        if (join != null && sql.length() > 0) {
            sql.append(' ').append(join).append(' ');
        }
        sql.append(quote(column)).append(' ');
        if (value == null) {
            boolean negated = operator.equals("!=") || operator.equals("<>") || operator.equals("IS NOT");
            sql.append(negated ? "IS NOT NULL" : "IS NULL");
        } else {
            sql.append(operator).append(" ?");
            args.add(toArg(value));
        }
    }

    private static String toArg(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        }
        return String.valueOf(value);
    }

    /** A quoted SQL identifier. */
    public static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /** The clause, without the WHERE keyword. */
    public String getWhereSql() {
        return sql.toString();
    }

    public String[] getWhereArgs() {
        return args.toArray(new String[args.size()]);
    }
}
