package util.settings;

/**
 * Holds the crash reporting settings in force.
 */
public class SettingsStore {}
