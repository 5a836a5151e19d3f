package tat.example.ildar.seer.groups;

import java.io.IOException;

public final class IgnoreResponseCallback implements z7.f_2 {

    public IgnoreResponseCallback() {

    }

    @Override
    public void onFailure(z7.e_2 call, IOException e) {
        // Failures are only logged; any response is ignored, so this fits requests whose result
        // does not matter.
        e.printStackTrace();
    }

    @Override
    public void onResponse(z7.e_2 call, z7.C_2 response) {
    }

}
