#!/usr/bin/env bash
# Start command: builds, then hosts the app in Robolectric beside the stand-in server (stubs/server)
# and drives it as a TV remote with the key names read from standard input (see README).
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -DskipTests test-compile dependency:build-classpath \
    -Dmdep.outputFile=target/start-classpath.txt -Dmdep.includeScope=test >&2
port=$(sed -n 's:.*<standin.port>\([0-9]*\)</standin.port>.*:\1:p' pom.xml)
exec java -Drobolectric.usePreinstrumentedJars=false \
    -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$port" \
    -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort="$port" \
    -Djavax.net.ssl.trustStore=target/standin-trust.p12 \
    -Djavax.net.ssl.trustStoreType=PKCS12 -Djavax.net.ssl.trustStorePassword=changeit \
    -Djdk.net.hosts.file=stubs/server/hosts \
    -cp "target/test-classes:target/classes:$(cat target/start-classpath.txt)" \
    com.lorlavo.yst.RemoteControl
