/*
 * Holds one shared ApiSettings in DEFAULT; the class has no state.
 */
package api;

public final class ApiSettings {
    public static final ApiSettings DEFAULT = new ApiSettings();
}
