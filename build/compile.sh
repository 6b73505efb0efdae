#!/usr/bin/env bash
# Compiles main and test sources (serialised: several people share this tree). Prints the errors only.
cd "$(dirname "$0")/.." || exit 1
exec 9>/tmp/wosjwd-build.lock
flock 9
mvn -q -B test-compile "$@" > target/compile.log 2>&1
rc=$?
grep -E "^(e: |\[ERROR\] /|aapt|ERROR:)|error:" target/compile.log | sed 's|file://'"$PWD"'/||; s|'"$PWD"'/||' | head -300
echo "compile exit $rc (full log: target/compile.log)"
exit $rc
