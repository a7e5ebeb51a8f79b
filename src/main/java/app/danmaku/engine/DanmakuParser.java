/*
 * Base class for danmaku parsers. Callers wire in a data source, context, displayer, timer and
 * listener through chained setters. Then getDanmakus runs the subclass's parse once, caches the
 * result and releases the source. setDisplayer reads the context's danmaku factory, so setContext
 * must be called before it.
 */
package app.danmaku.engine;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public abstract class DanmakuParser {

    // 弹幕显示器
    public IDisplayer displayer;

    // 视图宽高、密度和缩放密度
    public int viewportWidth, viewportHeight;
    public float density, scaledDensity;

    // 弹幕数据源
    public DanmakuDataSource<?> source;

    // 计时器
    public DanmakuTimer timer;

    // 弹幕解析上下文
    public DanmakuContext context;

    // 弹幕监听器
    public DanmakuListener listener;

    // 解析结果，首次获取时生成
    public IDanmakus danmakus;

    public DanmakuParser setDataSource(DanmakuDataSource<?> source) {
        this.source = source;
        return this;
    }

    public void release() {
        releaseDataSource();
    }

    /**
     * Safe to call twice: the source is cleared after release, so a second call finds null and
     * does nothing.
     */
    public void releaseDataSource() {
        if (source != null) {
            source.release();
        }
        source = null;
    }

    public DanmakuParser setContext(DanmakuContext context) {
        this.context = context;
        return this;
    }

    /**
     * Copies the displayer's size and densities, then pushes the viewport and scale factor into
     * the context's factory. The context must already be set, or this throws NullPointerException.
     */
    public DanmakuParser setDisplayer(IDisplayer displayer) {
        this.displayer = displayer;
        this.viewportWidth = displayer.getWidth();
        this.viewportHeight = displayer.getHeight();
        this.density = displayer.getDensity();
        this.scaledDensity = displayer.getScaledDensity();
        context.mDanmakuFactory.updateViewportState(viewportWidth, viewportHeight, getScaleFactor());
        context.mDanmakuFactory.updateMaxDanmakuDuration();
        return this;
    }

    public IDisplayer getDisplayer() {
        return displayer;
    }

    public DanmakuTimer getTimer() {
        return timer;
    }

    /**
     * The scale shrinks as density grows. For example, density 2.0 gives 1/1.4 ≈ 0.714, and
     * density 3.0 gives 1/2.4 ≈ 0.417.
     */
    public float getScaleFactor() {
        return 1.0f / (density - 0.6f);
    }

    public DanmakuParser setTimer(DanmakuTimer timer) {
        this.timer = timer;
        return this;
    }

    public DanmakuParser setListener(DanmakuListener listener) {
        this.listener = listener;
        return this;
    }

    abstract public IDanmakus parse();

    /**
     * Parses lazily. Factory durations are reset before parse and the maximum duration is
     * recomputed after it. The source is released as soon as parsing returns, so parse must read
     * everything it needs during this call.
     */
    public IDanmakus getDanmakus() {
        if (danmakus != null) return danmakus;
        context.mDanmakuFactory.resetDurationsData();
        danmakus = parse();
        releaseDataSource();
        context.mDanmakuFactory.updateMaxDanmakuDuration();
        return danmakus;
    }

    public interface DanmakuListener {
        public void onDanmaku(BaseDanmaku danmaku);
    }

}
