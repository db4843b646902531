#!/usr/bin/env bash
# Builds the library, starts the stand-in web services (stubs/StandInServer.java) on a free local
# port, runs the example against them with -Dws.server, and stops the stand-in.
set -euo pipefail
cd "$(dirname "$0")/.."

mvn -q compile dependency:build-classpath -Dmdep.includeScope=runtime -Dmdep.outputFile=target/runtime.classpath
cp="target/classes:$(cat target/runtime.classpath)"
port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')

java -cp "$cp" stubs/StandInServer.java "$port" &
server=$!
trap 'kill "$server"' EXIT
until (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; do
    kill -0 "$server"
    sleep 0.2
done

java -cp "$cp" -Dws.server="http://127.0.0.1:$port" examples/Example.java "$@"
