/*
 * Turns player callbacks into playback analytics beacons. onPlayerEvent and onPlayerStatus update
 * shared flags (started, firstPlay, blocking, seeking, seekPending) and positions, then call
 * reportEvent. reportEvent builds event fields; sendEvent adds video and user fields, advances
 * playBeginTime to playEndTime, and fires an asynchronous GET through StatsHttpClient. A Timer
 * sends periodic "normal" events while playback is reported as running. init, setPlayer and start
 * must precede events, since branches read context and player and sendEvent drops everything
 * without a videoItem; release ends use.
 */
package player.stats;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.baijiahulian.common.networkv2.BJNetCallback;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.util.PBUtils;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.listeners.OnPlayerReportListener;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.IPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.util.NetUtils;
import com.baijiayun.videoplayer.util.Utils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class PlayerStatistics {

    public IPlayer player;
    public long playBeginTime = 0;
    public long playEndTime = 0;
    public long lastEventTime = 0;
    public long blockStartTime = 0;
    public long extern;
    public Context context;
    public String cdn;
    /**
     * Stays 0 until an event refreshes it, and sendEvent drops every event while it is below 2.
     */
    public int networkType;
    public float speedUp = 1.0f;
    public int definition;
    public String fileType = "";
    public long fileSize;
    public String userName;
    public String userNumber;
    public long waitTime;
    public int clientType = 3;
    public int reportInterval = 120;
    public boolean blocking = false;
    /**
     * Lets only the first reported play also produce a firstplaywait event.
     */
    public boolean firstPlay = true;
    public boolean seeking = false;
    public boolean seekPending = false;
    /**
     * setFileInfo clears this, so the next play event after it is swallowed without a report.
     */
    public boolean started = true;
    public String uuid = null;
    public int contentType = 0;
    public int seekTo = 0;
    public Timer timer = null;


    public StatsHttpClient httpClient;
    public boolean online = true;
    public VideoItem videoItem;
    public OnPlayerReportListener reportListener;

    public PlayerStatistics() {
        httpClient = new StatsHttpClient();
    }

    public void setUser(String userName, String userNumber) {
        this.userName = userName;
        this.userNumber = userNumber;
    }

    /**
     * Stops periodic reports, cancels pending requests and drops the player, context and client
     * references.
     */
    public void release() {
        stopTimer();
        httpClient.cancel();
        httpClient = null;
        player = null;
        this.context = null;
    }

    public final void startTimer() {
        // Keeps at most one timer; a repeated start while running is a no-op, so the period stays
        // as first scheduled.
        if (timer != null) return;
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread and reads the player's current position each
                // tick.
                playEndTime = player.getCurrentPosition();
                reportEvent("normal", playBeginTime, playEndTime);
            }
        };
        // Delay and period are in milliseconds, so the default 120 becomes 120000; Timer rejects a
        // non-positive period, so reportInterval must be above 0.
        timer.schedule(timerTask, reportInterval * 1000, reportInterval * 1000);
    }

    public final String getResolutionName(int bitrate) {
        // Any value outside 0..4 is reported as "audio".
        String resolutionName = "audio";

        switch (bitrate) {
            case 0:
                resolutionName = "std";
                break;
            case 1:
                resolutionName = "high";
                break;
            case 2:
                resolutionName = "super";
                break;
            case 3:
                resolutionName = "720p";
                break;
            case 4:
                resolutionName = "1080p";
                break;
        }

        return resolutionName;
    }

    public final String appendQuery(String url, String query) {
        String str = url + "?";
        str += query;
        return str;
    }

    public final String encodeParams(HashMap<String, String> map) {
        Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
        StringBuilder sb = new StringBuilder();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String value;
            sb.append(entry.getKey());
            sb.append("=");
            // Null and empty values become empty strings. Keys go out unencoded, and HashMap order
            // decides the parameter order.
            value = TextUtils.isEmpty(entry.getValue()) ? "" : URLEncoder.encode(entry.getValue());
            sb.append(value);
            if (iter.hasNext()) {
                sb.append("&");
            }
        }
        return sb.toString();
    }

    public final void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void setFileInfo(int resType, long fileSize) {
        definition = resType;
        this.fileSize = fileSize;
        blocking = false;
        started = false;
    }

    public void onPlayerEvent(int type, Bundle info) {
        switch (type) {
            // Takes the uuid from the event's string payload; see parseUuid.
            case -99001:
                parseUuid(info.getString("string_data"));
                break;
            case -99053:
                speedUp = info.getFloat("float_data");
                break;
            case -99018:
                // Starts the clock that the first play event uses for waitTime.
                lastEventTime = System.currentTimeMillis();
                break;
            case -99004:
                // Consumes the first occurrence after setFileInfo without reporting.
                if (!started) {
                    started = true;
                    return;
                }
                playEndTime = info.getInt("int_arg2");
                // Clamps negative positions to zero before reporting.
                if (playBeginTime < 0) {
                    playBeginTime = 0;
                }
                if (playEndTime < 0) {
                    playEndTime = 0;
                }
                // Refreshing the network type here is what lets sendEvent pass its guard.
                networkType = NetUtils.getNetworkType(context);
                reportEvent("play", playBeginTime, playEndTime);
                startTimer();
                if (firstPlay) {
                    // Because sending "play" just set playBeginTime to playEndTime, this event
                    // reports a duration of 0, with waitTime as the delay since lastEventTime.
                    waitTime = System.currentTimeMillis() - lastEventTime;
                    reportEvent("firstplaywait", playBeginTime, playEndTime);
                }
                firstPlay = false;
                break;
            case -99006:
                playEndTime = player.getCurrentPosition();
                reportEvent("play", playBeginTime, playEndTime);
                startTimer();
                break;
            case -99005:
                playEndTime = info.getInt("int_arg1");
                reportEvent("pause", playBeginTime, playEndTime);
                stopTimer();
                blocking = false;
                break;
            case -99013:
                // Acts only after markSeek; otherwise it returns early.
                if (seekPending) {
                    playEndTime = player.getCurrentPosition();
                    stopTimer();
                    blocking = false;
                    seeking = true;
                } else return;
                break;
            case -99011:
                // A previous occurrence of this event, or of -99013's reset path, decides this
                // branch. Block time is now minus blockStartTime, sent both as extern and
                // waittime.
                if (blocking) {
                    extern = System.currentTimeMillis() - blockStartTime;
                    playEndTime = player.getCurrentPosition();
                    waitTime = extern;
                    reportEvent("blockend", playBeginTime, playEndTime);
                    startTimer();
                }

                if (seeking && seekPending) {
                    seekTo = player.getCurrentPosition();
                    reportEvent("seek", playBeginTime, playEndTime);
                    // Overrides the advance done in sendEvent, so the next span starts at the seek
                    // target.
                    playBeginTime = seekTo;
                    startTimer();
                    seeking = false;
                    seekPending = false;
                }
                // Set regardless of the branches above, which arms the -99010 block report and the
                // next blockend.
                blocking = true;
                break;
            case -99010:
                // Reports a block only when armed by -99011, and pauses the timer until blockend
                // restarts it.
                if (blocking) {
                    blockStartTime = System.currentTimeMillis();
                    playEndTime = player.getCurrentPosition();
                    reportEvent("block", playBeginTime, playEndTime);
                    stopTimer();
                }
                break;
            case -99007:
                blocking = false;
                // Uses the stored positions rather than querying the player.
                reportEvent("endplay", playBeginTime, playEndTime);
                stopTimer();
                break;
            case -99016:
                playEndTime = player.getCurrentPosition();
                reportEvent("endplay", playBeginTime, playEndTime);
                // Resets the span start so a later session begins at 0.
                playBeginTime = 0;
                stopTimer();
                break;
            default:
                break;
        }
    }

    public void init(Context context) {
        // Keeps the application-wide context rather than the caller's; the user agent is read from
        // the passed context.
        this.context = context.getApplicationContext();
        httpClient.setUserAgent(PBUtils.getUAString(context));
    }

    public void setPlayer(IPlayer player) {
        this.player = player;
    }

    public void onPlayerStatus(PlayerStatus status) {
        // Only the error status is reported; all other statuses are ignored.
        if (status == PlayerStatus.STATE_ERROR) {
            blocking = false;
            reportEvent("playerror", playBeginTime, playEndTime);
            stopTimer();
        }
    }

    public final void parseFileType(String fileName) {
        if (fileName != null) {
            int lastDot = fileName.lastIndexOf(".");
            if (lastDot > 0) {
                // Cuts the extension before any "?": "video.mp4?t=1" gives "mp4". A name without a
                // dot, or with its only dot at index 0, leaves fileType unchanged.
                int qu = fileName.substring(lastDot + 1).indexOf("?");
                if (qu > 0) {
                    fileType = fileName.substring(lastDot + 1, lastDot + qu + 1);
                } else
                    fileType = fileName.substring(lastDot + 1);
            }
        }
    }

    public final void reportEvent(String event, long begin, long end) {
        HashMap<String, String> varMap = new HashMap<>();
        varMap.put("uuid", uuid);
        varMap.put("type", "video_vod");
        varMap.put("event", event);
        varMap.put("playbegintime", String.valueOf(begin));
        varMap.put("playendtime", String.valueOf(end));
        // Span length from the two positions, for example begin 30 and end 150 give "120".
        varMap.put("duration", String.valueOf(end - begin));
        varMap.put("cdn", cdn);
        varMap.put("net", String.valueOf(getNetworkCode(networkType)));
        varMap.put("resolution", getResolutionName(definition));
        varMap.put("playfiletype", String.valueOf(fileType));
        varMap.put("filesize", String.valueOf(fileSize));
        varMap.put("contenttype", Integer.toString(contentType));
        varMap.put("speedup", String.valueOf(speedUp));

        // Extra fields depend on the event: extern for blockend, waittime for firstplaywait and
        // blockend, and seekto for seek.
        if (event.equalsIgnoreCase("blockend")) {
            varMap.put("extern", String.valueOf(extern));
        }
        if (event.equalsIgnoreCase("firstplaywait") || event.equalsIgnoreCase("blockend")) {
            varMap.put("waittime", String.valueOf(waitTime));
        }
        if (event.equalsIgnoreCase("seek")) {
            varMap.put("seekto", String.valueOf(seekTo));
        }

        sendEvent(event, varMap);
    }

    public void start(String path, VideoItem videoItem, VideoDefinition videoDefinition, String cdn, long fileSize) {
        this.videoItem = videoItem;
        // Copies the report interval, which takes effect on the next startTimer.
        setReportInterval(videoItem.reportInterval);
        this.definition = videoDefinition.getType();
        this.cdn = cdn;
        this.fileSize = fileSize;
        // Gives each start a fresh uuid; a later -99001 event may replace it.
        this.uuid = Utils.getUUID();
        parseFileType(path);
    }

    public final void sendEvent(String event, HashMap<String, String> param) {
        // Returns before the assignment below, so a dropped event leaves playBeginTime where it
        // was.
        if (videoItem == null || networkType < 2) return;

        param.put("clientype", String.valueOf(clientType));
        param.put("partner_id", String.valueOf(videoItem.videoInfo.partnerId));
        param.put("totaltime", String.valueOf(videoItem.duration * 1000L));
        param.put("fid", String.valueOf(videoItem.videoId));
        param.put("guid", String.valueOf(videoItem.guid));
        param.put("version", "2.3.8");
        param.put("user_name", userName);
        // String.valueOf turns a null userNumber into the text "null", whereas a null user_name is
        // later encoded as empty.
        param.put("user_number", String.valueOf(userNumber));
        param.put("is_online_video", online ? "1" : "0");
        // Makes the next event's span start where this one ended.
        playBeginTime = playEndTime;

        if (reportListener != null) {
            reportListener.onReport("Event = " + event + ":");
            reportListener.onReport(param.toString());
        }

        // The final URL has the form report base + "/gs.gif?" + encoded parameters.
        String url = getReportUrl().concat("/gs.gif");
        url = appendQuery(url, encodeParams(param));

        BJLog.d("PlayerStatisticsHelper", "onEvent " + event);
        httpClient.fetch(url, new BJNetCallback() {
            @Override
            public void onResponse(BJResponse response) {
                if (reportListener != null) {
                    // Responses only feed the optional listener; nothing is retried.
                    if (response.isSuccessful()) {
                        reportListener.onReport("http : " + "success");
                    } else {
                        reportListener.onReport("http error : " + "message " + response.message() + " code " + response.code());
                    }
                }        }

            @Override
            public void onFailure(HttpException e) {
                BJLog.e("tkw http fail  : ", e.toString());
                if (reportListener != null) {
                    reportListener.onReport("http fail " + e.toString());
                }
            }
        });
    }

    public final int getNetworkCode(int networkType) {
        // Maps 3 to 2, 2 and 4 to 3, 5 to 4 and 6 to 5; any other type gives 0.
        int netcode = 0;

        switch (networkType) {
            case 3:
                netcode = 2;
                break;
            case 2:
            case 4:
                netcode = 3;
                break;
            case 5:
                netcode = 4;
                break;
            case 6:
                netcode = 5;
                break;
            default:
                break;
        }
        return netcode;
    }

    public final String getReportUrl() {
        String reportUrl;
        if ("www".equals(BJYPlayerSDK.customAPIPrefix)) {
            if (BJYPlayerSDK.DEPLOY_TYPE == PBConstants.LPDeployType.Product) {
                reportUrl = "https://click.".concat(BJYPlayerSDK.customEnvironmentSuffix);
            } else {
                reportUrl = "https://test-click.".concat(BJYPlayerSDK.customEnvironmentSuffix);
            }
        } else if (BJYPlayerSDK.customAPIPrefix.endsWith("www")) {
            reportUrl = "https://".concat(BJYPlayerSDK.customAPIPrefix.substring(0, BJYPlayerSDK.customAPIPrefix.lastIndexOf("www"))).concat("click.").concat(BJYPlayerSDK.customEnvironmentSuffix);
        } else {
            reportUrl = "https://click.".concat(BJYPlayerSDK.customEnvironmentSuffix);
        }

        return reportUrl;
    }


    /**
     * A match at index 0 is ignored. If "uuid=" ends the string, the uuid becomes empty.
     */
    public final void parseUuid(String path) {
        if (TextUtils.isEmpty(path)) return;

        // Uses the last occurrence and keeps everything after it, so "a?x=1&uuid=abc" yields
        // "abc". A null or empty path leaves uuid as it was.
        int dot = path.lastIndexOf("uuid=");
        if (dot > 0) {
            try {
                uuid = path.substring(dot + 5);
            } catch (Exception e) {
            }
        }
    }



    public void setSource(String path, String cdn){
        // Updates the file type and CDN but keeps the current uuid and positions.
        parseFileType(path);
        this.cdn = cdn;
        blocking = false;
    }
    
    public void markSeek() {
        // Arms both the -99013 handling and the seek report in -99011; the flag is cleared only
        // once that report is sent.
        seekPending = true;
    }

    public void setReportInterval(int reportInterval) {
        // A running timer keeps its old period, since the interval is read only when the timer is
        // scheduled.
        this.reportInterval = reportInterval;
    }

    public void setReportListener(OnPlayerReportListener reportListener) {
        this.reportListener = reportListener;
    }

}
