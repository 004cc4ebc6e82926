package com.hf.firefox.op.presenter.userdatapre;

/**
 * A save went through. A failure never reaches it; the callback shows the server's message.
 */
interface SaveDataListener {
    void saveDataSuccess();
}
