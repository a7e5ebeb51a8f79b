package com.jalrorix.tools;

import io.reactivex.functions.Function;

public final class CountdownSecondsMapper implements Function {
    public final CountdownController owner;
    public final long totalMillis;

    // Maps a tick count (one tick per 20 ms) to the remaining whole seconds
    @Override
    public Object apply(Object value) throws Exception {
        Long ticks = (Long) value;
        // With 600 ms total, tick 0 gives 580/1000+1 = 1 and tick 29 gives 0/1000+1 = 1.
        return (totalMillis - (ticks + 1L) * 20L) / 1000L + 1L;
    }

    public CountdownSecondsMapper(CountdownController owner) {
        this.owner = owner;
        // The total is fixed at 600 ms, whatever the owner.
        this.totalMillis = 600L;
    }

}
