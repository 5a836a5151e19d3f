#!/bin/sh
# Starts the app on this machine: builds, starts the back-end replacement and launches the launcher
# activity in Robolectric, then reads commands from standard input (see README).
set -e
cd "$(dirname "$0")"
mvn -q -B -DskipTests test-compile >&2
mvn -q -B dependency:build-classpath -Dmdep.outputFile="$PWD/target/test-cp.txt" -Dmdep.includeScope=test >&2
exec java -Drobolectric.usePreinstrumentedJars=false "$@" --add-opens java.base/java.io=ALL-UNNAMED -cp "target/test-classes:target/classes:$(cat target/test-cp.txt):target/aarjars/*" \
  org.junit.runner.JUnitCore tat.example.ildar.seer.StartApp
