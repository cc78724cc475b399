// Replacement for the InfraRed library and the IR emitter: it sends through ConsumerIrManager
// when the device has an emitter, and otherwise sends nothing and logs what it would send.
package com.obd.infrared;

import android.content.Context;
import android.hardware.ConsumerIrManager;
import android.util.Log;

import com.obd.infrared.transmit.TransmitInfo;
import com.obd.infrared.transmit.TransmitterType;

import java.util.Arrays;

public class InfraRed {
    private final ConsumerIrManager irManager;
    private TransmitterType transmitterType = TransmitterType.Undefined;

    public InfraRed(Context context) {
        irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public TransmitterType detect() {
        return irManager != null && irManager.hasIrEmitter()
                ? TransmitterType.Actual
                : TransmitterType.Undefined;
    }

    public void createTransmitter(TransmitterType transmitterType) {
        this.transmitterType = transmitterType;
    }

    public void transmit(TransmitInfo transmitInfo) {
        if (transmitterType == TransmitterType.Actual) {
            irManager.transmit(transmitInfo.frequency, transmitInfo.pattern);
        } else {
            Log.i("InfraRed", "no IR emitter; frequency " + transmitInfo.frequency
                    + " Hz, pattern (us) " + Arrays.toString(transmitInfo.pattern));
        }
    }
}
