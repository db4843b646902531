package com.midalio.reverso.ws.models;

import java.util.HashMap;

/**
 * The application configuration: the settings of appconfig.json, by name.
 */
public class BSTApplicationConfig extends HashMap<String, String> {
}
