package tat.example.ildar.seer;

import androidx.annotation.NonNull;

import java.io.IOException;

import z7.C_2;
import z7.e_2;
import z7.f_2;

/**
 * Fire-and-forget callback: failures are printed and responses are ignored.
 */
public final class ErrorLoggingCallback implements f_2 {
    @Override
    public void onFailure(@NonNull e_2 call, @NonNull IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(@NonNull e_2 call, @NonNull C_2 response) {
        // Не используем
    }
}
