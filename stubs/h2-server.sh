#!/usr/bin/env bash
# Stand-in for the shop's SQL Server (which cannot run here): an H2 TCP server. Starts it in the
# background and, when the database is new, loads src/main/resources/db/schema.sql into it.
# Clients connect with -Ddb.url=jdbc:h2:tcp://localhost:9092/InTime;MODE=MSSQLServer (user sa, no
# password; MODE is not stored, so it is on every URL). H2_PORT and H2_DATA choose another port
# and data folder.
set -e
cd "$(dirname "$0")/.."
PORT=${H2_PORT:-9092}
DATA=${H2_DATA:-stubs/data}
H2=$HOME/.m2/repository/com/h2database/h2/2.3.232/h2-2.3.232.jar
[ -f "$H2" ] || mvn -q -B dependency:resolve
mkdir -p "$DATA"
DATA=$(cd "$DATA" && pwd)
new=1
[ -f "$DATA/InTime.mv.db" ] && new=0
nohup java -cp "$H2" org.h2.tools.Server -tcp -tcpPort "$PORT" -baseDir "$DATA" -ifNotExists > "$DATA/server.log" 2>&1 &
for i in $(seq 1 50); do
    (echo > /dev/tcp/127.0.0.1/"$PORT") 2>/dev/null && break
    sleep 0.2
done
if [ $new = 1 ]; then
    java -cp "$H2" org.h2.tools.RunScript -url "jdbc:h2:tcp://localhost:$PORT/InTime;MODE=MSSQLServer" -user sa \
        -script src/main/resources/db/schema.sql
fi
echo "H2 stand-in on port $PORT: jdbc:h2:tcp://localhost:$PORT/InTime;MODE=MSSQLServer"
