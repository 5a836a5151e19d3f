/*
 * Gathers several unrelated callbacks in one final class whose only state is kind, an int fixed at
 * construction. Only isValid reads kind, to choose the numeric rule a boxed Long or Double must
 * meet; the other methods act alike for every instance.
 */
package validators;

import android.os.Bundle;

import com.applovin.impl.ph;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.List;

public final class CodecListProvider implements validation.ValueValidator, com.google.android.exoplayer2.mediacodec.MediaCodecSelector, com.applovin.impl.o2_2.a_2 {
    /**
     * Values 0, 1, 2 and 5 select a non-negative Long check, 3 a non-negative Double, 4 a Double
     * in 0 to 1; any other value, negatives included, falls to the strictly positive Long rule.
     */
    public final int kind;

    public CodecListProvider(int value) {
        this.kind = value;
    }

    /**
     * The message is str followed by i, so ("try ", 3, tag) logs "try 3" as a warning under the
     * tag str2.
     */
    public static void logIndexedMessage(int i, String str, String str2) {
        com.google.android.exoplayer2.util.Log.w(str2, new StringBuilder(str).append(i).toString());
    }

    @Override // com.applovin.impl.o2_2.a_2
    public final com.applovin.impl.o2_2 a(Bundle bundle) {
        return ph.b(bundle);
    }

    /**
     * The cast follows kind, so a Double given where a Long is expected throws ClassCastException,
     * and null throws NullPointerException on unboxing. With kind 4, 0.5 passes and 1.2 fails.
     */
    @Override // validation.ValueValidator
    public final boolean isValid(Object obj) {
        boolean valid = false;
        switch (this.kind) {
            case 0:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            case 1:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            case 2:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            case 3:
                if (((Double) obj).doubleValue() >= 0.0d) {
                    valid = true;
                }
                return valid;
            case 4:
                double doubleValue = ((Double) obj).doubleValue();
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    valid = true;
                }
                return valid;
            case 5:
                if (((Long) obj).longValue() >= 0) {
                    valid = true;
                }
                return valid;
            default:
                return ((Long) obj).longValue() > 0;
        }
    }

    @Override // com.google.android.exoplayer2.mediacodec.MediaCodecSelector
    public final List getDecoderInfos(String str, boolean flag, boolean secondFlag) throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.getDecoderInfos(str, flag, secondFlag);
    }
}
