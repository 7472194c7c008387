// Stand-in for a main-thread Handler.Callback: every message clears the manager's pending work.
package z2;

import android.os.Handler;
import android.os.Message;

import app.dao.ProductDao;

public class f_2 implements Handler.Callback {

    private final ProductDao manager;

    public f_2(ProductDao manager) {
        this.manager = manager;
    }

    @Override
    public boolean handleMessage(Message msg) {
        manager.clearPending();
        return true;
    }
}
