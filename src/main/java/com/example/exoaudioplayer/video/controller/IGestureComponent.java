package com.example.exoaudioplayer.video.controller;

/** A component told of the horizontal slide that seeks (positions in ms). */
public interface IGestureComponent extends IControlComponent {
    void onStartSlide();

    void onStopSlide();

    void onPositionChange(int position, int lastPosition, int duration);

    void onVolumeChange(int volume);

    void onBrightnessChange(int brightness);
}
