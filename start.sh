#!/usr/bin/env bash
# Starts the program: the stand-in server and the app in Robolectric (its host here), then reads
# host commands, one a line, from the file given (or standard input). See README.md.
#   bash start.sh [commands-file]
set -euo pipefail
cd "$(dirname "$0")"
[ -f target/test-classes/com/taldarex/wuye/host/Host.class ] && [ "${REBUILD:-0}" = 0 ] || mvn -B -q -o test-compile || mvn -B -q test-compile
[ -s target/test-cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-cp.txt
# Robolectric's native graphics (so `shot` draws the screen) ship for Linux only on x86_64 (nativeruntime-dist-compat
# 1.0.19 holds linux/x86_64, mac/aarch64, mac/x86_64, windows/x86_64); elsewhere the legacy graphics draw nothing.
GRAPHICS=legacy
[ "$(uname -s)-$(uname -m)" = Linux-x86_64 ] && GRAPHICS=native
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Drobolectric.graphicsMode="$GRAPHICS" -Dmaven.repo.local="$HOME/.m2/repository" \
  -Dhost.commands="${1:--}" -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" \
  org.junit.runner.JUnitCore com.taldarex.wuye.host.Host
