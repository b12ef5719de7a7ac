package com.syronix.mobile.zzj.function.video;

import cn.jzvd.JZMediaSystem;

/**
 * The player engine VideoPlayActivity hands to Jzvd.setMediaInterface. ijkplayer is not
 * available, so this is jzvd's JZMediaInterface over Android's MediaPlayer, which also plays the
 * HLS (.m3u8) live streams.
 */
public class JZMediaIjkplayer extends JZMediaSystem {
}
