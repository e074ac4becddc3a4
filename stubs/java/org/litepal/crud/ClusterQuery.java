package org.litepal.crud;

import android.database.DatabaseUtils;

import org.litepal.LitePal;

import java.util.List;

/**
 * Part of the LitePal stand-in (LitePal is not served): a query built from where(...) and
 * order(...), run by find or count on a model class's table.
 */
public class ClusterQuery {
    private String[] conditions;
    private String orderBy;

    ClusterQuery() {
    }

    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public ClusterQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, DataSupport.whereOf(conditions), DataSupport.argsOf(conditions), orderBy);
    }

    public int count(Class<?> modelClass) {
        return (int) DatabaseUtils.queryNumEntries(LitePal.getDatabase(), ModelInfo.tableName(modelClass),
                DataSupport.whereOf(conditions), DataSupport.argsOf(conditions));
    }
}
