package com.ralrevel.dspbyg.event;

/**
 * The answer of a payment: pay is true when it was paid.
 */
public class PayEvent {
    private boolean pay;

    public boolean isPay() {
        return pay;
    }

    public PayEvent(boolean pay) {
        this.pay = pay;
    }
}
