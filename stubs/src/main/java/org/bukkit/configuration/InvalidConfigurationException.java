package org.bukkit.configuration;

/**
 * Stand-in for the Bukkit API's exception for a configuration that cannot be read.
 */
public class InvalidConfigurationException extends Exception {

    public InvalidConfigurationException(Throwable cause) {
        super(cause);
    }
}
