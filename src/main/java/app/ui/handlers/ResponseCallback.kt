/*
 * Provides an OkHttp callback whose failure handling depends on kind, plus static helpers for
 * animator sets, view tags and undelivered-element handlers. Only kind 0 prints failures.
 */
package app.ui.handlers

import tat.example.ildar.seer.R
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import java.io.IOException
import java.util.ArrayList
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ResponseCallback(val kind: Int) : Callback {

    override fun onResponse(call: Call, response: Response) {}

    override fun onFailure(call: Call, e: IOException) {
        when (kind) {
            0 -> e.printStackTrace()
            else -> {}
        }
    }

    private fun handleResponse(call: Call, response: Response) {}

    private fun handleFailure(call: Call, e: IOException) {}

    private fun logResponse(call: Call, response: Response) {}

    companion object {
        @JvmStatic
        fun playSetWithMaxDuration(set: AnimatorSet, args: ArrayList<Animator?>) {
            // Span is the latest end point. With delays 100 and 0 and durations 300 and 250, the
            // result is max(400, 250) = 400. An empty list gives 0, and a null entry throws.
            val overallDuration = args.fold(0L) { acc: Long, animator: Animator? ->
                maxOf(acc, animator!!.startDelay + animator!!.duration)
            }
            val top: ValueAnimator = ValueAnimator.ofInt(0, 0)
            top.setDuration(overallDuration)
            // The placeholder animates nothing but lasts the whole span. It goes into the caller's
            // own list, so that list is changed.
            args.add(0, top)
            set.playTogether(args as List<Animator>)
        }

        @JvmStatic
        fun setBackPressedOwner(view: View, owner: OnBackPressedDispatcherOwner) {
            view.setTag(R.id.tag_comment_owner, owner)
        }

        @JvmStatic
        fun invokeUndeliveredHandler(
            handler: (Any?) -> Unit,
            element: Any?,
            previous: UndeliveredElementException?
        ): UndeliveredElementException? {
            try {
                handler.invoke(element)
            } catch (ex: Throwable) {
                var result = previous
                // A new exception is made when there is none yet or previous already wraps this
                // throwable. Otherwise the failure is added to previous as suppressed, so failures
                // from several calls build up in one exception.
                if (result == null || result.cause === ex) {
                    result =
                        UndeliveredElementException(
                            "Exception in undelivered element handler for $element",
                            ex
                        )
                } else {
                    result.addSuppressed(ex)
                }
                return result
            }
            return previous
        }
    }
}
