/*
 * Builds one DAO instance per DAO class registered with DaoMaster, each with its own copy of the
 * master's DaoConfig, and lets callers look the DAOs up by entity class or by DAO class.
 */
package diyi.book.greendao.gen;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one DAO of each class registered with DaoMaster. getDao takes an entity class, as in
 * greenDAO, or a DAO class.
 */
public class DaoSession extends AbstractDaoSession {
    private final List<DaoConfig> configs = new ArrayList<>();
    private final Map<Class<?>, AbstractDao<?, ?>> daosByDaoClass = new HashMap<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        for (Map.Entry<Class<? extends AbstractDao<?, ?>>, DaoConfig> entry : daoConfigMap.entrySet()) {
            // Cloning gives this session its own identity scope, so sessions made from one
            // DaoMaster never share cached entities.
            DaoConfig config = entry.getValue().clone();
            config.initIdentityScope(type);
            configs.add(config);
            AbstractEntityDao<?> dao;
            try {
                // Each DAO class needs a public (DaoConfig, DaoSession) constructor; without one,
                // getConstructor fails and the DaoException below is thrown.
                dao = (AbstractEntityDao<?>) entry.getKey().getConstructor(DaoConfig.class, DaoSession.class)
                        .newInstance(config, this);
            } catch (ReflectiveOperationException e) {
                throw new DaoException("Could not create " + entry.getKey().getName(), e);
            }
            registerDao((Class) dao.getEntityClass(), (AbstractDao) dao);
            daosByDaoClass.put(entry.getKey(), dao);
        }
    }

    /**
     * Empties each DAO's identity scope so later loads build fresh objects; database rows are left
     * as they are.
     */
    public void clear() {
        for (DaoConfig config : configs) {
            config.clearIdentityScope();
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public AbstractDao getDao(Class<? extends Object> entityOrDaoClass) {
        // A DAO class is found in daosByDaoClass. Entity classes miss that map and fall through to
        // the one that registerDao filled.
        AbstractDao<?, ?> dao = daosByDaoClass.get(entityOrDaoClass);
        return dao != null ? dao : super.getDao(entityOrDaoClass);
    }
}
