#!/usr/bin/env bash
# Starts the backend stand-in (stubs/backend.py) in the background for the Maven build, on the port
# given, and waits until it answers. It stops by itself when the Maven process that ran this ends.
port=${1:-18765}
cd "$(dirname "$0")/.." || exit 1
mkdir -p target
python3 stubs/backend.py --port "$port" --watch-pid "$PPID" > target/backend-stand-in.log 2>&1 &
pid=$!
for _ in $(seq 100); do
  kill -0 "$pid" 2>/dev/null || break
  (echo > "/dev/tcp/127.0.0.1/$port") 2>/dev/null && exit 0
  sleep 0.1
done
echo "the backend stand-in did not start on port $port (see target/backend-stand-in.log)" >&2
exit 1
