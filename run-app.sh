#!/usr/bin/env bash
# The start command: runs the app under Robolectric as a phone would, following the steps in the
# file named (or typed on standard input when none is named). Starts the servers in stubs/ unless
# they already answer, and stops the ones it started.
set -euo pipefail
cd "$(dirname "$0")"
STEPS=$(realpath "${1:--}" 2>/dev/null || echo -)
[ "${1:--}" = - ] && STEPS=-
started=
if ! (exec 3<>/dev/tcp/127.0.0.1/8080) 2>/dev/null; then
  stubs/servers.sh start >&2 </dev/null
  started=1
fi
trap '[ -n "$started" ] && stubs/servers.sh stop' EXIT
# only the app's run reads standard input (the build's exec steps would take the steps typed)
mvn -B -q --no-transfer-progress test-compile </dev/null
mvn -B -q --no-transfer-progress exec:java -Dexec.mainClass=com.xp.im.host.PhoneRun \
  -Dexec.classpathScope=test -Dexec.args="$STEPS" -Dexec.cleanupDaemonThreads=false \
  -Drobolectric.usePreinstrumentedJars=false -Drobolectric.bindRealServices=true
