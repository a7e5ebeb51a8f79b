/*
 * Carries the outcome of opening a book from step to step: the initialization data, the engine
 * bean, the engine type, the Intent to start, or the error. Each constructor fills only its own
 * fields, so which getters return non-null depends on how the result was built. The engine bean
 * and pre-order flag are set afterwards through setters.
 */
package jalrorix.booksdk.bean;

import android.content.Intent;

/**
 * 打开书本的结果：初始化数据、引擎、要打开的页面（postcard）或错误。
 */
public class BookOpenResult {
    private BookInitializeBean initBean;
    private BookOpenEngineBean engineBean;
    private BookOpenEngineBean.EngineType engineType;
    private Intent postcard;
    private Throwable throwable;
    private boolean preOrder;

    public BookOpenResult(BookInitializeBean initBean) {
        this.initBean = initBean;
        // The engine type is copied once here from engine_info; a later setInitBean does not
        // update it, and a null bean or null engine_info leaves it null.
        if (initBean != null && initBean.engine_info != null) {
            this.engineType = initBean.engine_info.getEngineType();
        }
    }

    public BookOpenResult(BookOpenEngineBean.EngineType engineType) {
        this.engineType = engineType;
    }

    public BookOpenResult(Throwable throwable) {
        this.throwable = throwable;
    }

    public BookOpenResult(Throwable throwable, BookOpenEngineBean.EngineType engineType) {
        this.throwable = throwable;
        this.engineType = engineType;
    }

    public BookOpenResult(Intent postcard, BookOpenEngineBean.EngineType engineType) {
        this.postcard = postcard;
        this.engineType = engineType;
    }

    public BookInitializeBean getInitBean() {
        return initBean;
    }

    public void setInitBean(BookInitializeBean initBean) {
        this.initBean = initBean;
    }

    public BookOpenEngineBean getEngineBean() {
        return engineBean;
    }

    public void setEngineBean(BookOpenEngineBean engineBean) {
        this.engineBean = engineBean;
    }

    public BookOpenEngineBean.EngineType getEngineType() {
        return engineType;
    }

    public Intent getPostcard() {
        return postcard;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public boolean isPreOrder() {
        return preOrder;
    }

    public void setPreOrder(boolean preOrder) {
        this.preOrder = preOrder;
    }

    /**
     * 点读书本：引擎信息标了点读，或结果里有要打开的点读页面。
     */
    public boolean isClickRead() {
        // Any non-null postcard counts as click-read, even when engineBean is null or not marked
        // click-read.
        return (engineBean != null && engineBean.isClickread()) || postcard != null;
    }
}
