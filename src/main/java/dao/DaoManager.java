package dao;

import com.jalrorix.greendao.MySQLiteOpenHelper;

import org.greenrobot.greendao.AbstractDao;

import diyi.book.greendao.gen.DaoMaster;
import diyi.book.greendao.gen.DaoSession;

/**
 * The SDK's greenDAO front. SDKController opens the database once per process and sets
 * openHelper and daoMaster; the session is made from daoMaster on first use.
 */
public final class DaoManager {
    private static final DaoManager INSTANCE = new DaoManager();

    public MySQLiteOpenHelper openHelper;
    public DaoMaster daoMaster;
    private DaoSession session;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    public static synchronized DaoSession getSession() {
        if (INSTANCE.session == null) {
            if (INSTANCE.daoMaster == null) {
                throw new IllegalStateException("The database is not open: SDKController.init opens it");
            }
            INSTANCE.session = INSTANCE.daoMaster.newSession();
        }
        return INSTANCE.session;
    }

    /** The DAO of the given class, e.g. getDao(BookListItemDao.class). */
    public <D extends AbstractDao<?, ?>> D getDao(Class<D> daoClass) {
        return daoClass.cast(getSession().getDao(daoClass));
    }
}
