/*
 * Hands out a DataSourceFactory so callers can open media streams without building one themselves.
 */
package app.player.source;

import extra.com.google.android.exoplayer2.exoplayer2.upstream.DataSourceFactory;

public interface DataSourceProvider {

    DataSourceFactory getDataSourceFactory();

}
