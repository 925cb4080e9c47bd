/*
 * Plays a loaded SoundPool sound with the given settings and does nothing when soundID is 0.
 */
package cynozo.mukikagaku001.function

import android.media.SoundPool

// Sound play
fun soundPlay(
    soundPool: SoundPool,
    soundID: Int,
    leftVolume: Float,
    rightVolume: Float,
    priority: Int,
    loop: Int,
    rate: Float,
) {
    if (soundID != 0) soundPool.play(soundID, leftVolume, rightVolume, priority, loop, rate)
}
