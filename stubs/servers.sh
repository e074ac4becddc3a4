#!/bin/bash
# Starts or stops the app's two local servers: prosody (XMPP, 127.0.0.1:5222, host im.local, MUC
# conference.im.local) and the stand-in for the app's HTTP backend (stubs/server/ImServer.java on
# 127.0.0.1:$IM_HTTP_PORT, default 8080; seed accounts from stubs/seed.json).
# Usage: stubs/servers.sh start|stop
# The run folder ($IM_RUN_DIR, default target/servers) is made anew on each start and holds the
# final prosody config, its data and log, the compiled server, uploads, the pids and http.log
# (where the SMS codes appear).
set -e
STUBS=$(cd "$(dirname "$0")" && pwd)
RUN=${IM_RUN_DIR:-$STUBS/../target/servers}
PORT=${IM_HTTP_PORT:-8080}
FASTJSON=${FASTJSON_JAR:-$HOME/.m2/repository/com/alibaba/fastjson/1.2.83/fastjson-1.2.83.jar}

answers() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

stop() {
  for f in "$RUN/http.pid" "$RUN/prosody.run.pid"; do
    if [ -f "$f" ]; then kill "$(cat "$f")" 2>/dev/null || true; rm -f "$f"; fi
  done
  i=0; while [ $i -lt 50 ] && { answers 5222 || answers "$PORT"; }; do sleep 0.1; i=$((i+1)); done
}

case "$1" in
start)
  [ -d "$RUN" ] && stop
  rm -rf "$RUN"; mkdir -p "$RUN/classes" "$RUN/uploads"
  RUN=$(cd "$RUN" && pwd)
  javac -nowarn -encoding UTF-8 -cp "$FASTJSON" -d "$RUN/classes" "$STUBS"/server/*.java
  sed "s#@RUN@#$RUN#g; s#@STUBS@#$STUBS#g; s#@PORT@#$PORT#g" "$STUBS/prosody.cfg.lua" > "$RUN/prosody.cfg.lua"
  nohup prosody --config "$RUN/prosody.cfg.lua" -F > "$RUN/prosody.out" 2>&1 &
  echo $! > "$RUN/prosody.run.pid"
  PROSODY_CFG="$RUN/prosody.cfg.lua" IM_HTTP_PORT=$PORT IM_RUN_DIR="$RUN" IM_STUBS="$STUBS" \
    nohup java -cp "$RUN/classes:$FASTJSON" ImServer > "$RUN/http.log" 2>&1 &
  echo $! > "$RUN/http.pid"
  i=0
  until answers 5222 && answers "$PORT"; do
    i=$((i+1))
    if [ $i -gt 150 ]; then echo "servers did not answer; see $RUN" >&2; stop; exit 1; fi
    sleep 0.2
  done
  echo "XMPP 127.0.0.1:5222 (im.local), HTTP 127.0.0.1:$PORT; run folder $RUN"
  ;;
stop) stop ;;
*) echo "usage: $0 start|stop" >&2; exit 2 ;;
esac
