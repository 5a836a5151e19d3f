package tat.example.ildar.seer.groups;

import java.io.IOException;

public final class LogFailureCallback implements z7.f_2 {

    @Override
    public void onFailure(z7.e_2 call, IOException e) {
        // Failures are only logged; a successful reply is ignored.
        e.printStackTrace();
    }

    @Override
    public void onResponse(z7.e_2 call, z7.C_2 response) {

    }
}
