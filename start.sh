#!/usr/bin/env bash
# Starts the program: the stand-in server and the app in Robolectric (its host here), then reads
# host commands, one a line, from the file given (or standard input). See README.md.
#   bash start.sh [commands-file]
set -euo pipefail
cd "$(dirname "$0")"
[ -f target/test-classes/com/taldarex/wuye/host/Host.class ] && [ "${REBUILD:-0}" = 0 ] || mvn -B -q -o test-compile || mvn -B -q test-compile
[ -s target/test-cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-cp.txt
exec java -Drobolectric.usePreinstrumentedJars=false -Dmaven.repo.local="$HOME/.m2/repository" \
  -Dhost.commands="${1:--}" -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" \
  org.junit.runner.JUnitCore com.taldarex.wuye.host.Host
