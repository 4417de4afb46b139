/*
 * Holds the analytics SDK settings as one mutable object, filled in by the nested Builder. Builder
 * gathers values through chained `with...` calls or direct writes to its public fields. Its
 * `build()` then copies them into a fresh config through the class's static setters. The rest of
 * the program reads the result through public fields or getters. Building also hands the builder's
 * log and debug flags to `LogSwitch` and `DebugFlags`. It also falls back to the app id when no
 * secret was given.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

public class AnalyticsConfig {
    /**
     * String fields declared with `""` start empty, but those without an initializer (projectName,
     * appName, platform, userId, appVersion, deviceKey, channel) stay null until assigned.
     */
    public String appId = "";
    public String projectName;// 项目名
    public List<Class<?>> ignoredClasses;
    public String appName;
    public int retryCount;
    public String ip = "";
    public String sdkVersion = "";
    /**
     * The batch size is kept as a String, not a number; Builder carries the same "200000" default,
     * so a built config keeps it unless `withBatchSize` changes it.
     */
    public String batchSize = "200000";
    public EventListener listener;
    public boolean autoTrack;
    public String owner = "";
    public String userAgent = "";
    public boolean encrypt;
    /**
     * Builder also defaults timeout to 0, so a built config reads 0 unless `withTimeout` sets
     * another value.
     */
    public int timeout = 0;
    public String token = "";
    public String region = "";
    public String cookie = "";
    public String prefix = "";
    public String label = "";
    public String pageTag = "";
    public String scope = "";
    public String environment = "";
    /**
     * Builder starts with the same prefix value, so `build()` leaves it unchanged unless
     * `withProductPrefix` replaces it.
     */
    public String productPrefix = "17305_prdid_";//产品相同前綴
    public String apiVersion = "1";//用于api中版本配置
    /**
     * The test and production URLs have identical defaults in Builder, so a built config keeps
     * these exact strings unless `withTestUrl` or `withProductionUrl` overrides them.
     */
    public String testUrl = "http://sensorstest.analytics.example/sa?project=demo_app_test";
    @NonNull
    public String nameSpace = "";
    public boolean enabled = false;

    public boolean silent = false;
    public boolean debugMode;

    /**
     * A config built by Builder does not keep this default. Builder's own `level` starts at 0 and
     * `build()` always copies it, so the result reads 0 unless the builder field is assigned
     * first.
     */
    public int level = 1;
    public String platform;
    public UserProfile profile;
    /**
     * After `build()`, an empty or null builder secret is replaced here by the app id.
     */
    public String secret = "";
    public String userId;
    public String appVersion;
    public String productionUrl = "https://sensors.analytics.example:4006/sa?project=demo_app";
    public String deviceKey;
    public int sessionTimeout;
    public Object extra;

    /**
     * Builder never writes any of these tool URLs, so every built config carries these defaults.
     * Only direct field writes change them.
     */
    public String toolBaseUrl = "https://tool.service.example/";
    public String toolProdUrl = "https://tool.service.example/";
    public String toolTestUrl = "https://testtool.service.example/";
    public String toolTestBaseUrl = "https://testtool.service.example/";
    public String rebateUrl=  "http://rebate.example/";

   public @NonNull Class<?> eventClass;
   public @NonNull Class<?> pageClass;
    public boolean enableLog;
    public String channel;


    /**
     * Every static setter below assigns one field of the given config and returns the argument
     * unchanged. A caller can therefore use the assigned value in the same expression.
     */
    public static String setUserId(AnalyticsConfig config, String value) {
        config.userId = value;
        return value;
    }
    public static String setIp(AnalyticsConfig config, String value) {
        config.ip = value;
        return value;
    }
   public static boolean setEnableLog(AnalyticsConfig config, boolean value) {
        config.enableLog = value;
        return value;
    }

    public static boolean setDebugMode(AnalyticsConfig config, boolean value) {
        config.debugMode = value;
        return value;
    }

    public static boolean setSilent(AnalyticsConfig config, boolean value) {
        config.silent = value;
        return value;
    }

    public static String setDeviceKey(AnalyticsConfig config, String value) {
        config.deviceKey = value;
        return value;
    }
    public static String setAppVersion(AnalyticsConfig config, String value) {
        config.appVersion = value;
        return value;
    }

    public static int setLevel(AnalyticsConfig config, int value) {
        config.level = value;
        return value;
    }
    /**
     * Takes a raw `Class`, so any class object is accepted without a type check.
     */
    public static Class setPageClass(AnalyticsConfig config, Class value) {
        config.pageClass = value;
        return value;
    }
    public static EventListener setListener(AnalyticsConfig config, EventListener value) {
        config.listener = value;
        return value;
    }
    public static String setTestUrl(AnalyticsConfig config, String value) {
        config.testUrl = value;
        return value;
    }
    public static String setOwner(AnalyticsConfig config, String value) {
        config.owner = value;
        return value;
    }
    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * `getIgnoredClasses()`.
     */
    public static List setIgnoredClasses(AnalyticsConfig config, List value) {
        config.ignoredClasses = value;
        return value;
    }
    public static String setChannel(AnalyticsConfig config, String value) {
        config.channel = value;
        return value;
    }
    public static String setPrefix(AnalyticsConfig config, String value) {
        config.prefix = value;
        return value;
    }
    public static String setLabel(AnalyticsConfig config, String value) {
        config.label = value;
        return value;
    }
    public static boolean setEncrypt(AnalyticsConfig config, boolean value) {
        config.encrypt = value;
        return value;
    }
    public static Class setEventClass(AnalyticsConfig config, Class value) {
        config.eventClass = value;
        return value;
    }
    public static String setApiVersion(AnalyticsConfig config, String value) {
        config.apiVersion = value;
        return value;
    }
    public static Object setExtra(AnalyticsConfig config, Object value) {
        config.extra = value;
        return value;
    }
    public static String setRegion(AnalyticsConfig config, String value) {
        config.region = value;
        return value;
    }
    public static boolean setEnabled(AnalyticsConfig config, boolean value) {
        config.enabled = value;
        return value;
    }
    public static String setSecret(AnalyticsConfig config, String value) {
        config.secret = value;
        return value;
    }
    public static boolean setAutoTrack(AnalyticsConfig config, boolean value) {
        config.autoTrack = value;
        return value;
    }
    public static int setTimeout(AnalyticsConfig config, int value) {
        config.timeout = value;
        return value;
    }
    public static String setAppId(AnalyticsConfig config, String value) {
        config.appId = value;
        return value;
    }
    public static String setEnvironment(AnalyticsConfig config, String value) {
        config.environment = value;
        return value;
    }
    /**
     * Writes the `pageTag` field; Builder's `withTag` feeds it.
     */
    public static String setTag(AnalyticsConfig config, String value) {
        config.pageTag = value;
        return value;
    }
    public static String setAppName(AnalyticsConfig config, String value) {
        config.appName = value;
        return value;
    }
    public static int setSessionTimeout(AnalyticsConfig config, int value) {
        config.sessionTimeout = value;
        return value;
    }
    public static String setSdkVersion(AnalyticsConfig config, String value) {
        config.sdkVersion = value;
        return value;
    }
    public static String setUserAgent(AnalyticsConfig config, String value) {
        config.userAgent = value;
        return value;
    }
    public static int setRetryCount(AnalyticsConfig config, int value) {
        config.retryCount = value;
        return value;
    }
    public static String setNameSpace(AnalyticsConfig config, String value) {
        config.nameSpace = value;
        return value;
    }
    public static String setPlatform(AnalyticsConfig config, String value) {
        config.platform = value;
        return value;
    }
    public static String setProjectName(AnalyticsConfig config, String value) {
        config.projectName = value;
        return value;
    }
    public static String setProductionUrl(AnalyticsConfig config, String value) {
        config.productionUrl = value;
        return value;
    }
    public static String setProductPrefix(AnalyticsConfig config, String value) {
        config.productPrefix = value;
        return value;
    }
    public static UserProfile setProfile(AnalyticsConfig config, UserProfile value) {
        config.profile = value;
        return value;
    }
    public static String setCookie(AnalyticsConfig config, String value) {
        config.cookie = value;
        return value;
    }
    public static String setBatchSize(AnalyticsConfig config, String value) {
        config.batchSize = value;
        return value;
    }
    public static String setScope(AnalyticsConfig config, String value) {
        config.scope = value;
        return value;
    }
    public static String setToken(AnalyticsConfig config, String value) {
        config.token = value;
        return value;
    }
    /**
     * Mirrors the config fields, with different starting values for some. enableLog starts true
     * (the config's is false), retryCount starts 1 (the config's is 0) and level starts 0 (the
     * config's is 1). Fields without a `with...` method, such as level, channel, userId or
     * appName, can be assigned directly because they are public.
     */
    public static final class Builder {
        public String pageTag = "";
        public String channel;
        public int level;
        public boolean enableLog = true;
        public String deviceKey;
        public String environment = "";
        public String secret = "";
        public boolean enabled = false;
        public String cookie = "";
        public String prefix = "";
        public String label = "";
        public String owner = "";
        public String apiVersion = "1";
        public String region = "";
        public String scope = "";
        public String productPrefix = "17305_prdid_";
        public String ip = "";
        public String appId = "";
        public int timeout = 0;
        public boolean encrypt;
        public int retryCount = 1;
        public boolean debugMode;
        public @NonNull Class<?> eventClass;
        public @NonNull Class<?> pageClass;
        public String token = "";
        public int sessionTimeout;
        public EventListener listener;
        public String appName;
        public List<Class<?>> ignoredClasses;
        public String appVersion;
        public boolean silent = false;
        public String userId;
        public Object extra;
        public String testUrl = "http://sensorstest.analytics.example/sa?project=demo_app_test";
        public String projectName;
        public boolean autoTrack;
        public String batchSize = "200000";
        public String userAgent = "";
        public String sdkVersion = "";
        public String productionUrl = "https://sensors.analytics.example:4006/sa?project=demo_app";
        public String platform;
        public @NonNull String nameSpace = "";
        public UserProfile profile;
        public String platformName = "bbznet";


       /**
        * Each `with...` method overwrites one builder field and returns the same builder, so calls
        * chain. A second call to the same method replaces the earlier value.
        */
       public Builder withEnableLog(boolean val) {
            enableLog = val;
            return this;
        }
      public Builder withDebugMode(boolean val) {
            debugMode = val;
            return this;
        }

        public Builder withSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder withPageClass(@NonNull Class<?> pageClass) {
            this.pageClass = pageClass;
            return this;
        }

        public Builder withIp(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder withAppId(String appId) {
            this.appId = appId;
            return this;
        }
        public Builder withCookie(String cookie) {
            this.cookie = cookie;
            return this;
        }
        public Builder withProductPrefix(String productPrefix) {
            this.productPrefix = productPrefix;
            return this;
        }
        public Builder withListener(EventListener listener) {
            this.listener = listener;
            return this;
        }
        public Builder withSessionTimeout(int sessionTimeout) {
            this.sessionTimeout = sessionTimeout;
            return this;
        }
        /**
         * The tag lands in `pageTag`, which `build()` passes on through `setTag`.
         */
        public Builder withTag(String tag) {
            pageTag = tag;
            return this;
        }

       /**
        * Creates a new config on every call and copies the builder's fields into it, so one
        * builder can produce several configs with identical values. Later builder changes do not
        * affect configs already built.
        */
       public AnalyticsConfig build() {
            AnalyticsConfig config = new AnalyticsConfig();
            setIp(config, ip);
            setToken(config, token);
            setScope(config, scope);
            setAppId(config, appId);
            setProductPrefix(config, productPrefix);
            setProductionUrl(config, productionUrl);
            setOwner(config, owner);
            setEnvironment(config, environment);
            setBatchSize(config, batchSize);
            setRegion(config, region);
            setCookie(config, cookie);
            setLabel(config, label);
            setApiVersion(config, apiVersion);
            setTestUrl(config, testUrl);
            // The secret copied here may be replaced by the app-id fallback below, which must run
            // after this line or this copy would undo it.
            setSecret(config, secret);
            setTag(config, pageTag);
            setSdkVersion(config, sdkVersion);
            setPrefix(config, prefix);
            setUserAgent(config, userAgent);
            setTimeout(config, timeout);
            setEncrypt(config, encrypt);
            setRetryCount(config, retryCount);
            setEnableLog(config, enableLog);
            setPlatform(config, platform);
            setDeviceKey(config, deviceKey);
            setAutoTrack(config, autoTrack);
            setProfile(config, profile);
            setEventClass(config, eventClass);
            setPageClass(config, pageClass);
            setNameSpace(config, nameSpace);
            setSessionTimeout(config, sessionTimeout);
            setExtra(config, extra);
            setIgnoredClasses(config, ignoredClasses);
            setChannel(config, channel);
            setAppName(config, appName);
            setEnabled(config, enabled);
            setSilent(config, silent);
            setListener(config, listener);
            setAppVersion(config, appVersion);
            setUserId(config, userId);
            setProjectName(config, projectName);
            setDebugMode(config,debugMode);
            setLevel(config, level);

           // Runs on every `build()`, passing the builder's flags rather than the config's. The
           // values sent are the same ones just copied into the config.
           LogSwitch.setEnabled(enableLog);
           DebugFlags.setEnabled(debugMode);
           // an empty secret falls back to the app id
           if (TextUtils.isEmpty(secret)) {
                // The test reads the builder's secret; `TextUtils.isEmpty` counts null as empty
                // too. For example, appId "a1" with no `withSecret` call gives a config secret of
                // "a1"; if appId is also "", the secret stays "".
                setSecret(config, appId);
            }

            return config;
        }

        /**
         * The URL is stored in `nameSpace`, which `build()` copies through `setNameSpace`.
         */
        public Builder withApiUrl(@NonNull String apiUrl) {
            nameSpace = apiUrl;
            return this;
        }

        public Builder withEventClass(@NonNull Class<?> eventClass) {
            this.eventClass = eventClass;
            return this;
        }

        public Builder withBatchSize(String batchSize) {
            this.batchSize = batchSize;
            return this;
        }

        public Builder withPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public Builder withUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder withEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
        public Builder withToken(String token) {
            this.token = token;
            return this;
        }
       public Builder withProjectName(String projectName) {
            this.projectName = projectName;
            return this;
        }
       public Builder withTestUrl(String testUrl) {
            this.testUrl = testUrl;
            return this;
        }
        public Builder withDeviceKey(String deviceKey) {
            this.deviceKey = deviceKey;
            return this;
        }
      public Builder withOwner(String owner) {
            this.owner = owner;
            return this;
        }
        public Builder withProductionUrl(String productionUrl) {
            this.productionUrl = productionUrl;
            return this;
        }
      public Builder withPlatform(String platform) {
            this.platform = platform;
            return this;
        }
       public Builder withEncrypt(boolean encrypt) {
            this.encrypt = encrypt;
            return this;
        }
        public Builder withAutoTrack(boolean autoTrack) {
            this.autoTrack = autoTrack;
            return this;
        }

       public Builder withSecret(String secret) {
            this.secret = secret;
            return this;
        }
        public Builder withRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

       public Builder withRegion(String region) {
            this.region = region;
            return this;
        }
        public Builder withTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

       public Builder withLabel(String label) {
            this.label = label;
            return this;
        }
        public Builder withScope(String scope) {
            this.scope = scope;
            return this;
        }
    }

    /**
     * Getters return fields directly with no defaults or copies, so a value assigned after
     * building is what they report.
     */
    public int getRetryCount() {
        return retryCount;
    }

    public String getPlatform() {
        return platform;
    }
    public int getSessionTimeout() {
        return sessionTimeout;
    }
    public String getSdkVersion() {
        return sdkVersion;
    }
    public String getPrefix() {
        return prefix;
    }

    public String getAppId() {
        return appId;
    }
    public String getSecret() {
        return secret;
    }
    public EventListener getListener() {
        return listener;
    }
    public String getOwner() {
        return owner;
    }
    public String getUserAgent() {
        return userAgent;
    }
    public boolean isAutoTrack() {
        return autoTrack;
    }
    /**
     * Returns the class default unless the public field was assigned directly, since Builder never
     * sets it.
     */
    public String getToolBaseUrl() {
        return toolBaseUrl;
    }
    public String getTestUrl() {
        return testUrl;
    }
    public String getRegion() {
        return region;
    }
    public UserProfile getProfile() {
        return profile;
    }
    public String getProductionUrl() {
        return productionUrl;
    }
    public String getToken() {
        return token;
    }
    public String getToolTestUrl() {
        return toolTestUrl;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    /**
     * For a config made by Builder this reports the builder's `level`, 0 unless that field was
     * assigned.
     */
    @Deprecated
    public int getLevel() {
        return level;
    }

    public String getBatchSize() {
        return batchSize;
    }
    public String getToolProdUrl() {
        return toolProdUrl;
    }
    public String getCookie() {
        return cookie;
    }
    public String getEnvironment() {
        return environment;
    }
    public String getToolTestBaseUrl() {
        return toolTestBaseUrl;
    }
    public String getIp() {
        return ip;
    }
    /**
     * May be null when no list was supplied; otherwise it is the very list that was passed in.
     */
    public List<Class<?>> getIgnoredClasses() {
        return ignoredClasses;
    }
    public String getScope() {
        return scope;
    }
    public boolean isEnabled() {
        return enabled;
    }
    public String getLabel() {
        return label;
    }

}
