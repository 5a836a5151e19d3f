// Stand-in for LightCompressor's VideoQuality (the library is not served): the quality levels a
// Configuration names; the stand-in compressor does not re-encode, so they change nothing.
package com.abedelazizshe.lightcompressorlibrary

enum class VideoQuality {
    VERY_HIGH, HIGH, MEDIUM, LOW, VERY_LOW
}
