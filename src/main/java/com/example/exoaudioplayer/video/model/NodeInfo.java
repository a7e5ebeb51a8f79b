/*
 * A serializable pair of a float time, which allows fractional seconds, and its text.
 */
package com.example.exoaudioplayer.video.model;

import java.io.Serializable;

/**
 * 视频节点（泡泡）：node_time 秒处显示 node_content，取自接口 video_text_list。
 */
public class NodeInfo implements Serializable {

    public float node_time;

    public String node_content;
}
