#!/usr/bin/env bash
# Starts the stand-in API server (see src/stubserver/StubServer.java): compiles it with the JDK
# and Gson from the local Maven repository, then runs it.
# usage: stubs/server/run.sh [--port 8089] [--data stubs/server/data]
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
gson="${GSON_JAR:-$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar}"
out="${STUB_BUILD_DIR:-/tmp/stub-server-classes}"
mkdir -p "$out"
javac -d "$out" -cp "$gson" "$here"/src/stubserver/*.java
args=("$@")
[[ " ${args[*]-} " == *" --data "* ]] || args+=(--data "$here/data")
exec java -cp "$out:$gson" stubserver.StubServer "${args[@]}"
