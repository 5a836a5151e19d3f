/*
 * Pairs an OkHttp callback that ignores responses and prints failures with static null-aware
 * checks on keys, names and lists.
 */
package app.ui.handlers

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CollectionUtils : Callback {

    override fun onResponse(call: Call, response: Response) {}

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
    }

    companion object {
        @JvmStatic
        fun allEmpty(vararg elements: List<*>?): Boolean {
            // Null lists count as empty, and with no arguments the result is true, so
            // allEmpty(null, emptyList()) and allEmpty() both return true.
            return elements.all { it.isNullOrEmpty() }
        }

        @JvmStatic
        fun areEqualKeys(key1: p6.b_2?, key2: p6.b_2?): Boolean {
            // Equal only when both are null, or both are b_3 with equal b(). A null against a
            // non-null gives false, and so do two non-b_3 values, even the same one.
            val result =
                key1 == null && key2 == null ||
                    key1 is p6.b_2.b_3 &&
                        key2 is p6.b_2.b_3 &&
                        key1.b() == key2.b()
            return result
        }

        @JvmStatic
        fun areEqualNames(name1: p6.c_2?, name2: p6.c_2?): Boolean {
            val result =
                name1 == null && name2 == null ||
                    name1 is p6.a_2 &&
                        name2 is p6.a_2 &&
                        name1.a == name2.a
            return result
        }

        @JvmStatic
        fun isIdentified(key: p6.b_2): Boolean = key is p6.b_2.b_3

        @JvmStatic
        fun isNullOrIdentified(key: p6.b_2?): Boolean = key == null || key is p6.b_2.b_3
    }
}
