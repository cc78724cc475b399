// Replacement for the InfraRed library's transmitter types: the device's IR emitter, or none.
package com.obd.infrared.transmit;

public enum TransmitterType {
    Actual,
    Undefined
}
