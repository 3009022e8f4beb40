/*
 * Maps audio to a volume level from 0 to 3. It does this either from raw 16-bit little-endian PCM
 * bytes, by way of a mean-square decibel value, or from a 0–100 volume number compared against the
 * shared volume constants.
 */
package com.valdavex.onlinelib.utils

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.log10

object QNCustomUtil {

    /**
     * 根据buffersize 获取当前的等级
     */
    fun getAudioLevel(byteBuffer: ByteBuffer, audioSize: Int): Int {
        // audioSize is a byte count, so two bytes make one sample; with an odd size the last byte
        // is ignored.
        val sArray = ShortArray(audioSize / 2)
        // Reading starts at the buffer's current position and throws if fewer samples remain.
        // order() also sets the caller's buffer to little-endian.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()[sArray]
        return findVolumeLevel(
            calcDecibelLevel(sArray, sArray.size)
        )
    }

    /**
     * 根据音频数据计算分贝值
     */
    private fun calcDecibelLevel(buffer: ShortArray, readSize: Int): Double {
        var sum = 0L
        buffer.indices.forEach { i -> sum += buffer[i] * buffer[i]
        }
        // This is 10·log10 of the mean square. For example, samples that are all ±100 give a mean
        // of 10000, which is 40 dB. An empty array or pure silence gives NaN or -Infinity, and
        // both fall to level 0.
        return 10.0 * log10(sum.toDouble() / readSize)
    }

    /**
     * 根据分贝值判断音量等级
     */
    private fun findVolumeLevel(volume: Double): Int {
        return when {
            volume > 30 && volume < 40 -> 1
            volume > 40 && volume < 65 -> 2
            volume > 65 -> 3
            else -> 0
        }
    }

    /**
     * 根据音量值判断等级
     */
    fun getAudioLevel(volume: Int): Int {
        // Since AVG_AUDIO_VOLUME is 100/3 = 33, values ≤10 map to 0, ≤33 to 1, and ≤66 to 2, with
        // anything above that mapping to 3. For example, 50 gives 2.
        return when {
            volume <= MIN_AUDIO_VOLUME -> 0
            volume <= AVG_AUDIO_VOLUME -> 1
            volume <= AVG_AUDIO_VOLUME * 2 -> 2
            else -> 3
        }
    }
}
