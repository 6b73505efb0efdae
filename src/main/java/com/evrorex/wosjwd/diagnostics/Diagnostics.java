package com.evrorex.wosjwd.diagnostics;

import java.util.Date;

/**
 * No static helper here reads its array argument, so a null array is accepted. Each helper prints
 * "Hello" exactly once.
 */
public class Diagnostics {

    /**
     * Print a short greeting to standard output.
     */
    public static void printHello(String[] inputValues) {
        System.out.println("Hello");
    }

    /**
     * Prints the greeting to standard output.
     */
    public static void printHelloAgain(String[] inputArgs) {
        System.out.println("Hello");
    }

    /**
     * Emits the greeting text to the console once.
     */
    public static void printHelloOnce(String[] inputValues) {
        System.out.println("Hello");
    }

    /**
     * Prints the greeting once.
     */
    public static void printHelloTwice(String[] inputValues) {
        System.out.println("Hello");
    }

    /**
     * Prints the greeting once.
     */
    public static void printHelloThrice(String[] inputValues) {
        System.out.println("Hello");
    }


    /**
     * Obtain a fresh Date object representing now.
     */
    public Date instantDate() {
        // Each call builds a new mutable Date, so a caller changing one cannot affect another
        // caller's value.
        return new Date();
    }

    /**
     * Obtains a freshly created Date instance.
     */
    public Date createNewDate() {
        return new Date();
    }

    /**
     * Date object for the current moment.
     */
    public Date makeDate() {
        return new Date();
    }

    /**
     * Check that wall-clock time advances after a first mark.
     */
    public void checkTimeFlow() {
        // First reading. Each comparison below takes its own fresh reading of the clock.
        long firstMark = System.currentTimeMillis();

        // This branch is only possible if the wall clock is set back between readings, since
        // currentTimeMillis follows system time.
        if (System.currentTimeMillis() < firstMark) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == firstMark) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Produce a fresh Date for current time.
     */
    public Date buildDate() {
        return new Date();
    }

    /**
     * Produce a fresh Date object.
     */
    public Date newDate() {
        return new Date();
    }

    /**
     * Generates a fresh Date instance for the current moment.
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * Returns a freshly constructed Date representing now.
     */
    public Date createDate() {
        return new Date();
    }

    /**
     * Deliberately raises an exception; never returns normally.
     */
    public void throwFailure() {
        try {
            // The checked exception is wrapped so no throws clause is needed. Callers get a
            // RuntimeException whose cause carries the message "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Generate a freshly created Date object reflecting the present time.
     */
    public Date timestampDate() {
        return new Date();
    }

    /**
     * Report whether time has moved forward since a first timestamp.
     */
    public void verifyTimeFlow() {
        // First reading. The comparisons below each read the clock again rather than reusing one
        // second value.
        long stamp1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < stamp1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == stamp1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Explicitly throws an exception, halting execution.
     */
    public void raiseFailure() {
        try {
            // Always ends in a RuntimeException wrapping an Exception with message "Failed"; there
            // is no normal return.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Minimal loop body with no work.
     */
    public void spinLoop() {
        // Runs with i from 0 to 9 and changes no state outside the loop.
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Runs a no-op loop for fixed iterations.
     */
    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Counter-only loop with empty body.
     */
    public void countLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
