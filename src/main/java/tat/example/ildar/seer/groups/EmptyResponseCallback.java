package tat.example.ildar.seer.groups;

import java.io.IOException;

/**
 * A callback whose reply is ignored; only network failures are logged.
 */
public final class EmptyResponseCallback implements z7.f_2 {
    @Override
    public void onFailure(z7.e_2 call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(z7.e_2 call, z7.C_2 response) {
    }
}
